/*
 * Provides a search overlay: a FrameLayout that inflates its own bar and suggestion list, starts
 * hidden, and is opened from a menu item through showSearch. Each edit updates the clear and voice
 * buttons and reports the new text to the OnQueryTextListener. The keyboard's search action sends
 * the text through submitQuery, which closes the view unless the listener claims the submit by
 * returning true. closeSearch empties the field with the clearing flag raised, hides the keyboard,
 * the suggestions and the view, and then tells the SearchViewListener. Hosts push suggestions with
 * setSuggestions and can fill or submit the field with setQuery.
 */
package com.sytanix.tubemap.Search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sytanix.tubemap.R;
import com.sytanix.tubemap.Search.animation.ViewAnimator;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The search bar both screens lay over their toolbar: back, query field, voice and clear buttons,
 * with a list of String suggestions below. Hidden until its menu item is clicked.
 */
public class MaterialSearchView extends FrameLayout {
    // the hosts handle the recogniser's result in onActivityResult under this code
    public static final int REQUEST_VOICE = 9999;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();
        void onSearchViewClosed();
    }

    private View searchBar;
    private EditText searchText;
    private View voiceButton;
    private View clearButton;
    private ListView suggestionList;
    private ArrayAdapter<String> suggestionAdapter;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;
    /**
     * Computed once in the constructor, so a recogniser that appears after this view is built is
     * not noticed.
     */
    private boolean voiceAvailable;
    // set while closeSearch empties the field, so the hosts get no request for an empty query
    private boolean clearing;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout children of this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        searchBar = findViewById(R.id.search_bar);
        searchText = (EditText) findViewById(R.id.search_text);
        voiceButton = findViewById(R.id.search_voice);
        clearButton = findViewById(R.id.search_clear);
        suggestionList = (ListView) findViewById(R.id.search_suggestions);
        // The adapter is backed by a growable ArrayList, which the clear and addAll calls in
        // setSuggestions need.
        suggestionAdapter = new ArrayAdapter<>(context, R.layout.search_suggestion_item, new ArrayList<String>());
        suggestionList.setAdapter(suggestionAdapter);

        // The voice button can be offered only when at least one activity answers the
        // speech-recognition intent.
        voiceAvailable = !context.getPackageManager().queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
        voiceButton.setVisibility(voiceAvailable ? VISIBLE : GONE);

        findViewById(R.id.search_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the field, and the watcher then hides clear, brings voice
                // back if available and reports "" to the listener.
                searchText.setText(null);
            }
        });
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean empty = s.length() == 0;
                clearButton.setVisibility(empty ? GONE : VISIBLE);
                // For example, typing "mar" shows clear and hides voice; an empty field hides
                // clear and shows voice only if a recogniser was found.
                voiceButton.setVisibility(empty && voiceAvailable ? VISIBLE : GONE);
                if (!clearing && queryTextListener != null)
                    queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // the search action of the keyboard, or enter on a hardware keyboard (handled on key down)
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware enter arrives as a down and an up event and the keyboard action with
                // a null event; the filter submits once, and returning true consumes every case.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                    submitQuery();
                return true;
            }
        });
        // Starting GONE matters: showSearch and closeSearch test visibility to decide whether to
        // act, and setSuggestions shows the list only while the view is visible.
        setVisibility(GONE);
    }

    /** Clicking the item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    public void setCursorDrawable(int drawable) {
        // From API 29 a public setter exists; older versions write TextView's private resource
        // field by reflection, and any failure leaves the default cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            searchText.setTextCursorDrawable(drawable);
            return;
        }
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.setInt(searchText, drawable);
        } catch (Exception e) {
            // keep the default cursor
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** The listener gets the String suggestion through adapterView.getItemAtPosition. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }

    /** Replaces the list's contents; it is shown only while the search is open and has items. */
    public void setSuggestions(String[] suggestions) {
        suggestionAdapter.clear();
        if (suggestions != null)
            suggestionAdapter.addAll(suggestions);
        // Suggestions set while the search is closed stay in the adapter, but the list remains
        // GONE; null or an empty array clears it.
        suggestionList.setVisibility(getVisibility() == VISIBLE && !suggestionAdapter.isEmpty() ? VISIBLE : GONE);
    }

    public void setQuery(CharSequence query, boolean submit) {
        // setText runs the watcher with clearing false, so the listener receives this text as a
        // change before any submit.
        searchText.setText(query);
        // The cursor is put after the last character so further typing appends.
        if (query != null)
            searchText.setSelection(searchText.length());
        // Submitting goes through submitQuery, so the view closes unless the listener returns
        // true.
        if (submit)
            submitQuery();
    }

    private void showSearch() {
        // Repeated menu clicks while open do nothing, so onSearchViewShown fires once per opening.
        if (getVisibility() == VISIBLE)
            return;
        setVisibility(VISIBLE);
        ViewAnimator.VisibilityListener listener = new ViewAnimator.VisibilityListener() {
            @Override
            public boolean onStart(View view) {
                return false;
            }

            @Override
            public boolean onEnd(View view) {
                return false;
            }

            @Override
            public boolean onCancel(View view) {
                return false;
            }
        };
        // The bar has width 0 until it has been laid out once, as on the first show after starting
        // GONE, and then the fade is used instead of the reveal.
        if (Build.VERSION.SDK_INT >= 21 && searchBar.getWidth() > 0)
            ViewAnimator.circularReveal(searchBar, listener);
        else
            ViewAnimator.fadeIn(searchBar, ViewAnimator.shortDuration, listener);
        // Focus is requested before showSoftInput because the input method only opens for the
        // focused view.
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
        if (searchViewListener != null)
            searchViewListener.onSearchViewShown();
    }

    /** Empties the field and the suggestions and hides the view; does nothing when already closed. */
    public void closeSearch() {
        if (getVisibility() != VISIBLE)
            return;
        clearing = true;
        // The watcher runs synchronously inside setText, so lowering the flag right after covers
        // exactly this one change.
        searchText.setText(null);
        clearing = false;
        suggestionAdapter.clear();
        suggestionList.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        searchText.clearFocus();
        setVisibility(GONE);
        if (searchViewListener != null)
            searchViewListener.onSearchViewClosed();
    }

    // The query goes to the host; unless the host returns true, the search closes.
    private void submitQuery() {
        String query = searchText.getText().toString();
        // With no listener set, every submit closes the search.
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query))
            closeSearch();
    }

    // The recogniser's result reaches the host's onActivityResult under REQUEST_VOICE.
    private void startVoiceSearch() {
        Context context = getContext();
        // The view may sit on a wrapped context, such as a themed one, so wrappers are peeled off
        // until an Activity appears; with none, the voice click does nothing.
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity))
            return;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        ((Activity) context).startActivityForResult(intent, REQUEST_VOICE);
    }
}

/*
 * When Send is tapped, builds a mailto intent for DEVELOPER_EMAIL with the subject and message
 * fields as extras and hands it to a chooser. The screen closes only once the chooser has started.
 */
package com.sytanix.tubemap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The contact screen: the message typed here goes to the developer through the user's email app.
 */
public class Contact extends Activity {
    static final String DEVELOPER_EMAIL = "contact@site.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        final EditText subject = (EditText) findViewById(R.id.contact_subject);
        final EditText message = (EditText) findViewById(R.id.contact_message);
        findViewById(R.id.contact_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: URI limits the candidates to apps that handle that
                // scheme.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + DEVELOPER_EMAIL));
                email.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
                email.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                try {
                    startActivity(Intent.createChooser(email, "Send email"));
                    // finish is skipped when startActivity throws, so after the toast the typed
                    // subject and message stay for another try.
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Contact.this, "No email app found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

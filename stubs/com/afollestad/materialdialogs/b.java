// Adapter: the decompiled name of material-dialogs' DialogAction.
package com.afollestad.materialdialogs;

public enum b {
    POSITIVE, NEUTRAL, NEGATIVE;

    static b of(DialogAction action) {
        return valueOf(action.name());
    }
}

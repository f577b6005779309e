// Adapter: the decompiled name of an itemanimators item animator (AlphaCrossFadeAnimator).
package com.mikepenz.b;

import com.mikepenz.itemanimators.AlphaCrossFadeAnimator;

public class a extends AlphaCrossFadeAnimator {
}

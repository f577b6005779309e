// Adapter: the decompiled name of materialdrawer's IProfile.
package com.mikepenz.materialdrawer.d.a;

import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public interface b extends IProfile {
}

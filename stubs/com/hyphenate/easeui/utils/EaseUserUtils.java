// Stand-in for the EaseUI chat kit's EaseUserUtils. Profiles come from a provider that an app
// registers with the kit; this app registers none, so no profile is known and callers fall back
// to the user name.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public static EaseUser getUserInfo(String username) {
        return null;
    }
}

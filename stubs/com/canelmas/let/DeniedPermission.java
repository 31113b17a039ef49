// Stand-in for the runtime-permission library com.canelmas.let, which no registry serves.
package com.canelmas.let;

/** A permission the user refused, and whether Android will still ask for it. */
public class DeniedPermission {
    private final boolean neverAskAgainChecked;

    DeniedPermission(boolean neverAskAgainChecked) {
        this.neverAskAgainChecked = neverAskAgainChecked;
    }

    public boolean isNeverAskAgainChecked() {
        return neverAskAgainChecked;
    }
}

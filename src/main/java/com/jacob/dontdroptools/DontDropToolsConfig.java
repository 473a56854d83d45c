/*
 * Holds the mutable settings that the loader, both settings screens and the tool check all share.
 * Every flag starts true, so a missing file or key leaves protection on.
 */
package com.jacob.dontdroptools;

public class DontDropToolsConfig {
    public boolean enabled = true;
    public boolean showBlockMessage = true;

    public boolean protectPickaxes = true;
    public boolean protectAxes = true;
    public boolean protectShovels = true;
    public boolean protectHoes = true;
    public boolean protectSwords = true;
    public boolean protectShears = true;
    public boolean protectFishingRods = true;
    public boolean protectBows = true;
    public boolean protectCrossbows = true;
    public boolean protectSpears = true;
    public boolean protectFlintAndSteel = true;
    public boolean protectBrush = true;
    /**
     * Catch-all for items outside every named category that carry the tool data component.
     */
    public boolean protectOtherToolItems = true;
}

/*
 * Enum holding a single constant, with no fields or methods.
 */
package com.dj.basemodule.ui.launcher;

public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP
}

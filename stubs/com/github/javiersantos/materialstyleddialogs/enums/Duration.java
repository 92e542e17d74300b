package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Stand-in for MaterialStyledDialogs' Duration (not served): how long a dialog's animation runs.
 */
public enum Duration {
    SLOW
}

package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Stand-in for MaterialStyledDialogs' Style (not served): the header layout of a dialog.
 */
public enum Style {
    HEADER_WITH_TITLE
}

package com.taldevex.tools;

/**
 * The column selection dialog of the privilege wizards.
 */
class MappingEditor {
}

package com.taldevex.tools;

/**
 * The type of the viewer's treeActions field, which nothing sets or reads.
 */
interface TreeActionHandler {
}

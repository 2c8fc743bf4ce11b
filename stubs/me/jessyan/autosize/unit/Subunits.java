// Stand-in for AndroidAutoSize (me.jessyan.autosize): no-op, written from this app's calls.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}

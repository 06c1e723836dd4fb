// Stand-in for GooeyLibs 2's ButtonClick.
package ca.landonjw.gooeylibs2.api.button;

public enum ButtonClick { LEFT_CLICK, RIGHT_CLICK, SHIFT_LEFT_CLICK, SHIFT_RIGHT_CLICK }

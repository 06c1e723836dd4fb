// Stand-in for Pixelmon's EnumGrowth.
package com.pixelmonmod.pixelmon.enums;

public enum EnumGrowth { Ordinary }

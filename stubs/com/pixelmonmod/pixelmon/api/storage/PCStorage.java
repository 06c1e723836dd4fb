// Stand-in for Pixelmon's PC storage.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.ArrayList;

public class PCStorage extends ArrayList<Pokemon> {
}

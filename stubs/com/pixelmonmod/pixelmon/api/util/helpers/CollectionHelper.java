// Stand-in for Pixelmon's CollectionHelper.
package com.pixelmonmod.pixelmon.api.util.helpers;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class CollectionHelper {
    public static <T> T getRandomElement(List<T> list) { return list.isEmpty() ? null : list.get(ThreadLocalRandom.current().nextInt(list.size())); }
}

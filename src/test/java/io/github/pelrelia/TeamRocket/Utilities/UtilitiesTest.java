/*
 * In-process checks of Utilities and ItemStackBuilder: random-number bounds, the display and NBT
 * tags built for items, the async pool's reuse of threads, and givePokemon with an empty stolen
 * list.
 */
package io.github.pelrelia.TeamRocket.Utilities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import io.github.pelrelia.TeamRocket.Configurations.Data;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

class UtilitiesTest {
    @Test
    void theDrawLiesWithinItsBounds() {
        // Both ends are accepted, so a draw of exactly 0 or 100 passes.
        for (int i = 0; i < 100000; i++) {
            double draw = Utilities.getRandomNumber(0, 100);
            assertTrue(draw >= 0 && draw <= 100, String.valueOf(draw));
        }
    }

    @Test
    void itemNameAndLoreAreColouredAndNotItalic() {
        CompoundNBT display = ItemStackBuilder.builder().item(Items.field_190931_a).name("&eMeowth").lore(List.of("&6Level: &b5", " ")).build()
                .func_77978_p().func_74775_l("display");
        // The name is stored as JSON text with italic false and the & codes already converted.
        assertEquals("{\"italic\":false,\"text\":\"§eMeowth\"}", display.func_74779_i("Name"));
        assertEquals("{\"italic\":false,\"text\":\"§6Level: §b5\"}", ((StringNBT) display.func_150295_c("Lore", 8).get(0)).func_150285_a_());
        // A one-space name and an empty lore leave the stack with no tag at all.
        assertNull(ItemStackBuilder.builder().name(" ").lore(List.of()).build().func_77978_p());
    }

    @Test
    void itemNbtEntriesKeepTheirTypesAndHideDetailsHidesAll() {
        // Entries are Type/key/value, with the type in any case. Only the first two slashes split,
        // so a value of x/y survives. HideFlags 127 is all seven low bits set.
        assertEquals("{HideFlags:127,a:\"x/y\",b:1,c:2b,d:3L,e:4s,f:5.5f}", ItemStackBuilder.builder().hideDetails(true)
                .nbt(List.of("String/a/x/y", "integer/b/1", "Byte/c/2", "Long/d/3", "Short/e/4", "Float/f/5.5", "Double/g/6")).build().func_77978_p().toString());
    }

    @Test
    void asyncTasksShareOnePoolAndAnEmptiedListGivesNothingBack() {
        for (int i = 0; i < 10; i++) Utilities.runAsync(() -> {}).join();
        // Ten tasks run one after another, yet at most five threads named teamrocket may exist, so
        // the pool must reuse its threads.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().equals("teamrocket")).count() <= 5);

        ServerPlayerEntity player = new ServerPlayerEntity(new ServerWorld(), new GameProfile(UUID.randomUUID(), "Ash"));
        // An owner whose stolen list is empty gets nothing in the PC.
        Data.INSTANCE.Pokemon.put(player.func_189512_bd(), new ArrayList<>());
        Utilities.givePokemon(player);
        assertTrue(StorageProxy.getPCForPlayer(player).isEmpty());
    }
}

/*
 * Stages a timed scene around one online server player. findTarget picks the first player whose
 * surroundings pass canSpawn. startTrouble records that player's position, spawns two tagged NPCs
 * and a statue in front of them, and sends a sequence of title and subtitle lines read from
 * Main.INSTANCE. It then takes a Pokémon through Utilities.takePokemon. The static time counter is
 * the only shared state: it counts the seconds of the running scene, gates new scenes through
 * isBusy, and is reset to 0 when the scene ends.
 */
package io.github.pelrelia.TeamRocket.Utilities;

import ca.landonjw.gooeylibs2.implementation.tasks.Task;

import com.google.common.collect.Lists;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonBuilder;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.entities.npcs.NPCChatting;
import com.pixelmonmod.pixelmon.entities.pixelmon.StatueEntity;
import com.pixelmonmod.pixelmon.enums.EnumGrowth;

import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.Listeners.Listeners;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class TeamRocketManager
{
    /**
     * Elapsed seconds of the current scene. It is static, so only one scene is tracked at a time;
     * it stays 0 through a scene's first tick and is set back to 0 at its end.
     */
    private static int time = 0;
    /**
     * Used three ways: half the width of the cube scanned by getBlocksAroundPlayer, how far in
     * front of the player the entities stand, and the half-size of the cleanup search box.
     */
    private static final int RADIUS = 3;

    /**
     * Reports a scene in progress once the counter has moved off 0, which first happens when the
     * scene's first tick increments it.
     */
    public static boolean isBusy()
    {
        return time != 0;
    }

    /**
     * A player qualifies only if their party GUI is not open, every scanned block above belowPos
     * is Blocks.field_150350_a or Blocks.field_150349_c, and no scanned block at or below belowPos
     * is Blocks.field_150350_a.
     */
    public static boolean canSpawn(ServerPlayerEntity player)
    {
        if (StorageProxy.getParty(player).guiOpened) {
            return false;
        }
        // The first pass checks the surface layers; any other block type there rejects the spot at
        // once.
        List<BlockState> blocks = getBlocksAroundPlayer(true, player);
        for (BlockState blockState : blocks)
        {
            if (blockState.func_177230_c() != Blocks.field_150350_a && blockState.func_177230_c() != Blocks.field_150349_c)
            {
                return false;
            }
        }
        // The second pass checks the layers at and below the block under the player's feet.
        for (BlockState blockState : getBlocksAroundPlayer(false, player))
        {
            if (blockState.func_177230_c() == Blocks.field_150350_a)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Scans online players in list order and starts at most one scene, for the first player who
     * qualifies; nothing happens while isBusy is true.
     */
    public static void findTarget()
    {
        if (!isBusy())
        {
            for (ServerPlayerEntity player : ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v())
            {
                if (canSpawn(player))
                {
                    startTrouble(player);
                    return;
                }
            }
        }
    }

    /**
     * Position, world and facing are captured once, before the repeating task starts, so the
     * entity spots and the cleanup box stay fixed even if the player moves during the scene.
     */
    public static void startTrouble(ServerPlayerEntity player)
    {
        double posX = player.func_226277_ct_();
        double posY = player.func_226278_cu_();
        double posZ = player.func_226281_cx_();
        ServerWorld serverWorld = player.func_71121_q();

        // Stored as "world key,x,y,z" under the player's id so Listeners can look up where the
        // scene began; the cleanup task removes it again.
        Listeners.positions.put(player.func_110124_au(), serverWorld.func_234923_W_().func_240901_a_().toString() + "," + posX + "," + posY + "," + posZ);
        Direction facingDirection = player.func_174811_aO();
        // Moves RADIUS blocks along the horizontal facing normal with Y unchanged; with a normal
        // of (1,0,0), the point is the player's position plus (3,0,0).
        Vector3d thirdBlockInFront = player.func_213303_ch().func_72441_c(facingDirection.func_176730_m().func_177958_n() * RADIUS, 0, facingDirection.func_176730_m().func_177952_p() * RADIUS);
        Direction rightDirection = facingDirection.func_176746_e();
        Direction leftDirection = facingDirection.func_176735_f();
        // The two side points sit one block either side of that centre point; in the (1,0,0)
        // example they are the centre plus (0,0,1) and plus (0,0,-1).
        Vector3d leftThirdBlockInFront = thirdBlockInFront.func_72441_c(leftDirection.func_82601_c(), 0, leftDirection.func_82599_e());
        Vector3d rightThirdBlockInFront = thirdBlockInFront.func_72441_c(rightDirection.func_82601_c(), 0, rightDirection.func_82599_e());

        // Runs once per second; each step of the scene is keyed on the elapsed seconds.
        Task.builder().infinite().interval(20).execute(task -> {
            // Steps fire only when time hits these exact values, three seconds apart; on the other
            // seconds the task just advances the counter.
            if (time == 0) {
                NPCChatting npc = new NPCChatting(serverWorld);
                npc.func_189654_d(true);
                npc.func_184224_h(true);
                npc.setTextureIndex(5);
                npc.setCustomSteveTexture(Main.INSTANCE.JessieSkin);
                npc.func_94061_f(true);
                npc.func_70107_b(leftThirdBlockInFront.field_72450_a, leftThirdBlockInFront.field_72448_b, leftThirdBlockInFront.field_72449_c);
                npc.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                // The cleanup task finds entities by this tag, so every entity spawned for the
                // scene must carry it to be removed.
                npc.getPersistentData().func_74778_a("teamrocket", "TeamRocket");
                serverWorld.func_217376_c(npc);
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.FirstLine), 20, 20, 20));
                // Each step sends both a title and a subtitle, setting the unused one to an empty
                // component so text from the previous step does not linger; the three numbers are
                // fade-in, stay and fade-out in ticks.
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
            } else if (time == 3) {
                NPCChatting npc = new NPCChatting(serverWorld);
                npc.func_189654_d(true);
                npc.func_184224_h(true);
                npc.setTextureIndex(5);
                npc.setCustomSteveTexture(Main.INSTANCE.JamesSkin);
                npc.func_94061_f(true);
                npc.func_70107_b(rightThirdBlockInFront.field_72450_a, rightThirdBlockInFront.field_72448_b, rightThirdBlockInFront.field_72449_c);
                npc.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                npc.getPersistentData().func_74778_a("teamrocket", "TeamRocket");
                serverWorld.func_217376_c(npc);
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.SecondLine), 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
            } else if (time == 6) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.ThirdLine), 20, 20, 20));
            } else if (time == 9) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.FourthLine), 20, 20, 20));
            } else if (time == 12) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.FifthLine), 20, 20, 20));
            } else if (time == 15) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.SixthLine), 20, 20, 20));
            } else if (time == 18) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.SeventhLine), 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
            } else if (time == 21) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.EighthLine), 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
            } else if (time == 24) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.NinthLine), 20, 20, 20));
            } else if (time == 27) {
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.TenthLine), 20, 20, 20));
            } else if (time == 30) {
                // The statue stands at the centre point between the two NPCs and is turned toward
                // the player like them.
                StatueEntity statue = new StatueEntity(serverWorld);
                statue.func_189654_d(true);
                statue.func_184224_h(true);
                statue.setPokemon(PokemonBuilder.builder().species(PixelmonSpecies.MEOWTH).build());
                statue.setAnimated(true);
                statue.setGrowth(EnumGrowth.Ordinary);
                statue.func_70107_b(thirdBlockInFront.field_72450_a, thirdBlockInFront.field_72448_b, thirdBlockInFront.field_72449_c);
                statue.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
                statue.getPersistentData().func_74778_a("teamrocket", "TeamRocket");
                serverWorld.func_217376_c(statue);
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.EleventhLine), 20, 20, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_, 20, 20, 20));
            } else if (time >= 31) {
                time = 0;
                task.setExpired();

                // The returned name fills the %pokemon% placeholder in both the title and the
                // subtitle.
                String pokemonTaken = Utilities.takePokemon(player);
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.TeamRocketTakePokemonTitle.replace("%pokemon%", pokemonTaken)), 40, 40, 40));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.TeamRocketTakePokemonSubtitle.replace("%pokemon%", pokemonTaken)), 40, 40, 40));

                // Make the spawned entities invisible, then remove them a second later.
                Task.builder().delay(40).execute(() -> {
                    // Runs 40 ticks after the final titles and searches a box extending RADIUS on
                    // each axis from the position recorded at the start, not from where the player
                    // now stands.
                    List<Entity> entities = serverWorld.func_72839_b(null, new AxisAlignedBB(posX - RADIUS, posY - RADIUS, posZ - RADIUS, posX + RADIUS, posY + RADIUS, posZ + RADIUS));
                    for (Entity entity : entities)
                    {
                        // Only entities carrying the scene tag are touched; each is hidden first
                        // and then removed by its own task 20 ticks later.
                        if (entity.getPersistentData().func_74764_b("teamrocket"))
                        {
                            entity.func_82142_c(true);
                            Task.builder().delay(20).execute(() -> {
                                entity.func_174812_G();
                            }).build();
                        }
                    }

                    // Cleared once the tagged entities have been hidden, ending the record made at
                    // the start of the scene.
                    Listeners.positions.remove(player.func_110124_au());
                }).build();

                // Returning skips the increment below, so time stays 0 after the scene ends.
                return;
            }
            time++;
        }).build();
    }

    /**
     * Collects block states in a 7×7×7 cube of 343 positions around the player and splits them at
     * belowPos: surface=true keeps positions whose block Y is above belowPos, false keeps the
     * rest, so the two calls together cover the cube once.
     */
    private static List<BlockState> getBlocksAroundPlayer(boolean surface, ServerPlayerEntity player) {
        ServerWorld world = player.func_71121_q();
        Vector3d playerPos = player.func_213303_ch();

        // At player Y 64.5 this is 63 and the cube spans block Y 61 to 67, so the surface part
        // holds layers 64–67 (196 states) and the other part holds layers 61–63 (147 states).
        int belowPos = (int)player.func_226278_cu_() - 1;

        List<BlockState> blocks = Lists.newArrayList();
        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int y = -RADIUS; y <= RADIUS; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    Vector3d position = playerPos.func_72441_c(x, y, z);
                    // Building a BlockPos from the offset vector takes the block containing that
                    // point, so fractional player positions map to whole blocks.
                    BlockPos blockPos = new BlockPos(position);

                    if (surface)
                    {
                        if (blockPos.func_177956_o() > belowPos)
                        {
                            blocks.add(world.func_180495_p(blockPos));
                        }
                    } else {
                        if (blockPos.func_177956_o() <= belowPos)
                        {
                            blocks.add(world.func_180495_p(blockPos));
                        }
                    }

                }
            }
        }
        return blocks;
    }
}

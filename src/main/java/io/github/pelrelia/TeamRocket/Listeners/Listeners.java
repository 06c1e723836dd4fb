/*
 * Forge event handlers that turn some Pixelmon NPC trainers into Team Rocket members by storing a
 * "teamrocket" string, "GRUNT" or "BOSS", in the entity's persistent data. A tag set at spawn
 * changes how the battle starts: a grunt gets a random skin, and a boss refuses players who have
 * no stolen Pokemon recorded in Data. At the end of the battle, losing to any tagged trainer takes
 * a Pokemon and beating a boss returns them. The static positions map is shared state that pins
 * listed players to a stored spot on every server tick.
 */
package io.github.pelrelia.TeamRocket.Listeners;

import com.pixelmonmod.pixelmon.api.battles.BattleResults;
import com.pixelmonmod.pixelmon.api.enums.BattleEndTaskType;
import com.pixelmonmod.pixelmon.api.events.battles.BattleEndEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.npc.NPCEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.pixelmonmod.pixelmon.api.util.helpers.CollectionHelper;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.TrainerParticipant;
import com.pixelmonmod.pixelmon.entities.npcs.NPCTrainer;
import com.pixelmonmod.pixelmon.entities.npcs.registry.BaseTrainer;

import io.github.pelrelia.TeamRocket.Configurations.Data;
import io.github.pelrelia.TeamRocket.Configurations.Main;
import io.github.pelrelia.TeamRocket.Utilities.Texts;
import io.github.pelrelia.TeamRocket.Utilities.Utilities;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public class Listeners {

    /**
     * Maps a player UUID to a "dimension,x,y,z" string that onPlayerTick compares exactly against
     * the player's current position.
     */
    public static HashMap<UUID, String> positions = new HashMap<>();

    @SubscribeEvent
    public void onNPCTrainerSpawn(SpawnEvent event) {
        Entity entity = event.action.getOrCreateEntity();
        if (!(entity instanceof NPCTrainer)) return;
        // A trainer is left untagged unless the configured rate is at least the random draw, so a
        // higher rate tags more trainers.
        if (!(Main.INSTANCE.TeamRocketGruntSpawnRate >= Utilities.getRandomNumber(0, 100))) return;
        // Only "GRUNT" is written here, and the battle and interact handlers below look for this
        // key.
        entity.getPersistentData().func_74778_a("teamrocket", "GRUNT");
    }

    @SubscribeEvent
    public void onBattleStartedPre(BattleStartedEvent.Pre event) {
        BattleController battleController = event.getBattleController();
        // Only the first player and that player's first opponent are considered, and raids or
        // battles without a player are ignored.
        if (battleController.isRaid() || battleController.getPlayers().isEmpty()) return;
        PlayerParticipant playerParticipant = battleController.getPlayers().get(0);
        BattleParticipant opponent = battleController.getOpponents(playerParticipant).get(0);
        if (!(opponent instanceof TrainerParticipant)) return;
        NPCTrainer npc = (NPCTrainer) opponent.getEntity();
        if (!npc.getPersistentData().func_74764_b("teamrocket")) return;
        ServerPlayerEntity player = (ServerPlayerEntity) playerParticipant.getEntity();
        // A boss battle goes ahead only when Data holds a non-empty list under this player's key.
        // Otherwise the battle is cancelled and the refusal is shown as a title, fading in over 20
        // ticks, staying for 40 and fading out over 40, with an empty subtitle sent so that no
        // earlier subtitle shows under it.
        if (npc.getPersistentData().func_74779_i("teamrocket").equals("BOSS")) {
            if (Data.INSTANCE.Pokemon.containsKey(player.func_189512_bd()) && !Data.INSTANCE.Pokemon.get(player.func_189512_bd()).isEmpty()) return;
            event.setCanceled(true);
            player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.NoStolenPokemon),20,40,40));
            player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, StringTextComponent.field_240750_d_,20,40,40));
        } else {
            // Any tagged trainer that is not "BOSS" is dressed as a grunt, using a Steve base
            // trainer, texture index 5 and a custom texture string of the form
            // "skinName;properties".
            String gruntTexture = CollectionHelper.getRandomElement(Main.INSTANCE.TeamRocketGruntSkins);
            npc.setBaseTrainer(new BaseTrainer("Steve"));
            npc.setTextureIndex(5);
            // The texture string is built and applied through Utilities.runAsync, so the battle
            // can begin before the skin changes.
            Utilities.runAsync(() -> npc.setCustomSteveTexture(gruntTexture + ";" + Utilities.getTextureProperties(gruntTexture)));
        }
    }

    @SubscribeEvent
    public void onBattleEnd(BattleEndEvent event) {
        BattleController battleController = event.getBattleController();
        if (battleController.isRaid() || battleController.getPlayers().isEmpty()) return;
        PlayerParticipant playerParticipant = battleController.getPlayers().get(0);
        BattleParticipant opponent = battleController.getOpponents(playerParticipant).get(0);
        if (!(opponent instanceof TrainerParticipant)) return;
        NPCTrainer npc = (NPCTrainer) opponent.getEntity();
        if (!npc.getPersistentData().func_74764_b("teamrocket")) return;
        // The result is looked up for the same first player chosen above.
        BattleResults result = event.getResults().get(playerParticipant);
        ServerPlayerEntity player = (ServerPlayerEntity) playerParticipant.getEntity();
        // Only a victory over a boss returns Pokemon. A defeat by any tagged trainer takes one,
        // and a grunt victory or any other result does nothing.
        if (result == BattleResults.VICTORY && npc.getPersistentData().func_74779_i("teamrocket").equals("BOSS")) {
            // The work is queued on the player's party as a battle-end task instead of being run
            // inside the event.
            StorageProxy.getParty(player).addTaskForBattleEnd(BattleEndTaskType.ALWAYS_QUEUE, bc -> {
                Utilities.givePokemon(player);
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.ReturnedPokemonTitle),20,40,40));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.ReturnedPokemonSubtitle),20,40,40));
            });
        } else if (result == BattleResults.DEFEAT) {
            StorageProxy.getParty(player).addTaskForBattleEnd(BattleEndTaskType.ALWAYS_QUEUE, bc -> {
                String pokemonTaken = Utilities.takePokemon(player);
                // These titles fade in over 40 ticks, which is longer than the 20 ticks used for
                // the other titles.
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.GruntTakePokemonTitle.replace("%pokemon%", pokemonTaken)),40,40,40));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.GruntTakePokemonSubtitle.replace("%pokemon%",pokemonTaken)),40,40,40));
                // The trainer that won is removed once the Pokemon has been taken.
                npc.unloadEntity();
            });
        }
    }

    @SubscribeEvent
    public void onPlayerEntityInteract(NPCEvent.Interact event) {
        if (!event.npc.getPersistentData().func_74764_b("teamrocket")) return;
        // Every interaction with a tagged NPC is cancelled, whether it is a grunt or a boss.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick for each player, on the server side only and at the end phase.
        if (event.side == LogicalSide.CLIENT || event.phase == TickEvent.Phase.START) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.player;
        if (!positions.containsKey(player.func_110124_au())) return;
        // Keep the player pinned to the stored position, preserving their look direction
        String position = positions.get(player.func_110124_au());
        // A player who has not moved passes this check. Any change, however small, triggers a
        // teleport; for example, with "<dimension>,10.5,64.0,3.5" stored and x now 10.7, the
        // strings differ and the player is sent back to 10.5.
        if (position.equals(player.func_71121_q().func_234923_W_().func_240901_a_().toString() + "," + player.func_226277_ct_() + "," + player.func_226278_cu_() + "," + player.func_226281_cx_())) return;
        Utilities.teleport(position + "," + player.field_70177_z + "," + player.field_70125_A, player);
    }
}

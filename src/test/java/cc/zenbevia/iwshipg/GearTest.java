/*
 * Drives the engine boots, the striker unit and the fuel foods through server and client players,
 * with the fuel kept as an int under "Fuel" in the worn boots' tag. It checks flight granted over
 * water and taken away on land, without boots or without fuel, client thrust and friction, fall
 * and damage handling through the event bus, the striker's fuel reports to the server, refuelling
 * by eating or drinking, the fuel tooltip and the HUD readout. Server tests tick the level, client
 * tests tick the player directly.
 */
package cc.zenbevia.iwshipg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.iwshipg.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GearTest {
    @BeforeAll
    static void start() {
        TestMod.start();
    }

    /**
     * Starts from the item's default stack, then overwrites its Fuel, so tests can set any amount.
     */
    private static <P extends Player> P wearing(P player, Item feet, int fuel) {
        ItemStack boots = feet.m_7968_();
        boots.m_41784_().m_128405_("Fuel", fuel);
        player.m_8061_(EquipmentSlot.FEET, boots);
        return player;
    }

    /** In its level, on the block above water at (0, 63, 0). */
    private static <P extends Player> P overWater(P player, Item feet, int fuel) {
        player.m_9236_().m_46597_(new BlockPos(0, 63, 0), Blocks.f_49990_.m_49966_());
        player.m_9236_().m_7967_(player);
        player.m_6034_(0.5, 64, 0.5);
        return wearing(player, feet, fuel);
    }

    private static int fuel(Player player) {
        return player.m_6844_(EquipmentSlot.FEET).m_41784_().m_128451_("Fuel");
    }

    /**
     * Each pass runs one server-level tick; the supplier always answers true, so no work is cut
     * short for time.
     */
    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    @Test
    void newBootsHoldHalfATankOnAWhiteBar() {
        for (Item item : List.of(ModItems.ENGINE_BOOT_DD.get(), ModItems.STRIKER_UNIT.get())) {
            ItemStack stack = item.m_7968_();
            assertEquals(32768, stack.m_41784_().m_128451_("Fuel"));
            assertTrue(item.m_142522_(stack));
            assertEquals(7, item.m_142158_(stack));
            assertEquals(0xFFFFFF, item.m_142159_(stack));
        }
    }

    @Test
    void engineBootsBurnFuelAndFlyOverWaterUntilLand() {
        ServerLevel level = new ServerLevel();
        // Twenty ticks over water burn one fuel each (32768 to 32748), turn on may-fly and flying,
        // set the flying speed to 0.012, and send abilities once, not every tick.
        ServerPlayer player = overWater(new ServerPlayer(level), ModItems.ENGINE_BOOT_DD.get(), 32768);
        Abilities abilities = player.m_150110_();
        tick(level, 20);
        System.out.printf("DD over water, 20 server ticks: fuel %d, may fly %b, flying %b, flying speed %s, ability updates %d%n",
                fuel(player), abilities.f_35936_, abilities.f_35935_, abilities.m_35942_(), player.abilityUpdates);
        assertEquals(32748, fuel(player));
        assertTrue(abilities.f_35936_ && abilities.f_35935_);
        assertEquals(0.012F, abilities.m_35942_());
        assertEquals(1, player.abilityUpdates);

        // A tick with f_20902_ set to 1 costs 3 fuel instead of 1 (32748 to 32745).
        player.f_20902_ = 1;
        tick(level, 1);
        assertEquals(32745, fuel(player));
        player.f_20902_ = 0;

        // Over stone at (10, 63, 0) the tick still burns 1, but flight ends, the speed goes back
        // to 0.05 and a second ability update is sent.
        level.m_46597_(new BlockPos(10, 63, 0), Blocks.f_50069_.m_49966_());
        player.m_6034_(10.5, 64, 0.5);
        tick(level, 1);
        System.out.printf("DD on land: fuel %d, may fly %b, flying %b, flying speed %s%n",
                fuel(player), abilities.f_35936_, abilities.f_35935_, abilities.m_35942_());
        assertEquals(32744, fuel(player));
        assertFalse(abilities.f_35936_ || abilities.f_35935_);
        assertEquals(0.05F, abilities.m_35942_());
        assertEquals(2, player.abilityUpdates);
    }

    @Test
    void flightEndsWithoutBootsOrFuelButStaysForCreative() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = overWater(new ServerPlayer(level), ModItems.ENGINE_BOOT_DD.get(), 100);
        player.m_150110_().m_35943_(0.07F);
        tick(level, 1);
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        tick(level, 1);
        // Once the boots come off, may-fly is gone but the flying speed is left as it was, 0.07.
        assertFalse(player.m_150110_().f_35936_);
        assertEquals(0.07F, player.m_150110_().m_35942_());

        // With 2 fuel, the first tick leaves flight on and the second spends the last fuel and
        // ends it, resetting the speed to 0.05.
        ServerPlayer dry = overWater(new ServerPlayer(level), ModItems.ENGINE_BOOT_DD.get(), 2);
        tick(level, 1);
        assertTrue(dry.m_150110_().f_35936_);
        tick(level, 1);
        assertEquals(0, fuel(dry));
        assertFalse(dry.m_150110_().f_35936_);
        assertEquals(0.05F, dry.m_150110_().m_35942_());

        ServerPlayer creative = overWater(new ServerPlayer(level), ModItems.ENGINE_BOOT_DD.get(), 100);
        tick(level, 1);
        // With f_35937_ set, moving 16 blocks above the water keeps may-fly and flying on, at
        // speed 0.05.
        creative.m_150110_().f_35937_ = true;
        creative.m_6034_(0.5, 80, 0.5);
        tick(level, 1);
        assertTrue(creative.m_150110_().f_35936_ && creative.m_150110_().f_35935_);
        assertEquals(0.05F, creative.m_150110_().m_35942_());
    }

    @Test
    void clientInputAcceleratesToMaxSpeedAndFrictionSlowsWithoutIt() {
        LocalPlayer player = overWater(new LocalPlayer(new Level(true)), ModItems.ENGINE_BOOT_DD.get(), 1000);
        // From rest, one tick of input gives 0.1 along z; from 5, one tick brings it to 1.81; the
        // client's fuel stays at 1000 throughout.
        player.f_20902_ = 1;
        player.m_8119_();
        assertEquals(0.1, player.m_20184_().f_82481_, 1e-9);
        assertEquals(0, player.m_20184_().f_82479_, 1e-9);
        player.m_20334_(0, 0, 5);
        player.m_8119_();
        assertEquals(1.81, player.m_20184_().f_82481_, 1e-9);
        assertEquals(1000, fuel(player));

        // Without input, one tick takes a speed of 1 just under 1, yet above 0.99.
        player.f_20902_ = 0;
        player.m_20334_(1, 0, 0);
        player.m_8119_();
        double speed = player.m_20184_().f_82479_;
        assertTrue(speed < 1 && speed > 0.99, "speed " + speed);
    }

    @Test
    void strikerUnitPushesOnHeldJumpInTheAirAndCancelsFalls() {
        LocalPlayer player = overWater(new LocalPlayer(new Level(true)), ModItems.STRIKER_UNIT.get(), 100);
        // With f_108572_ set in the air, one tick spends 4 fuel, pushes upward at 0.15 and spawns
        // one particle.
        player.f_108618_.f_108572_ = true;
        player.m_8119_();
        assertEquals(96, fuel(player));
        assertEquals(0.15, player.m_20184_().f_82480_, 1e-9);
        assertEquals(1, player.m_9236_().particles.size());

        player.m_20334_(0, 0, 0);
        // On the ground the held jump costs nothing, and with the fuel set to 0 the push stops: no
        // motion and no new particle.
        player.m_6853_(true);
        player.m_8119_();
        assertEquals(96, fuel(player));
        player.m_6853_(false);
        player.m_6844_(EquipmentSlot.FEET).m_41784_().m_128405_("Fuel", 0);
        player.m_8119_();
        assertEquals(0, player.m_20184_().m_82556_());
        assertEquals(1, player.m_9236_().particles.size());

        // The fall event is cancelled (post returns true) and its distance zeroed; with DD boots
        // on the feet it passes through.
        LivingFallEvent fall = new LivingFallEvent(player, 10, 1);
        assertTrue(MinecraftForge.EVENT_BUS.post(fall));
        assertEquals(0, fall.getDistance());
        player.m_8061_(EquipmentSlot.FEET, ModItems.ENGINE_BOOT_DD.get().m_7968_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 10, 1)));
    }

    @Test
    void strikerUnitReportsItsFuelEvery20TicksAndTheServerKeepsTheLower() {
        ServerPlayer server = wearing(new ServerPlayer(new ServerLevel()), ModItems.STRIKER_UNIT.get(), 40000);
        // SimpleChannel.serverPlayer is set so that what the client sends reaches this server
        // player.
        SimpleChannel.serverPlayer = server;
        LocalPlayer client = overWater(new LocalPlayer(new Level(true)), ModItems.STRIKER_UNIT.get(), 30000);
        // Nineteen client ticks send nothing; the twentieth reports 30000, and the server takes it
        // as lower than its 40000.
        for (int i = 0; i < 19; i++) client.m_8119_();
        assertEquals(40000, fuel(server));
        client.m_8119_();
        assertEquals(30000, fuel(server));

        // Each pair is reported fuel and the value the server keeps from 40000: 50000 is higher so
        // 40000 stays, and -5 ends up as 0, never below.
        int[][] reportedKept = {{50000, 40000}, {-5, 0}};
        for (int[] c : reportedKept) {
            server.m_6844_(EquipmentSlot.FEET).m_41784_().m_128405_("Fuel", 40000);
            client.m_6844_(EquipmentSlot.FEET).m_41784_().m_128405_("Fuel", c[0]);
            for (int i = 0; i < 20; i++) client.m_8119_();
            assertEquals(c[1], fuel(server));
        }

        // With no boots on the server, the report writes nothing, so the shared empty stack still
        // has no tag.
        server.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        for (int i = 0; i < 20; i++) client.m_8119_();
        assertNull(ItemStack.f_41583_.m_41783_());
    }

    @Test
    void bootsCutDamageWithACap() {
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        // Each case is boots, incoming damage and expected damage: DD cuts 100 to 4 and striker
        // 100 to 10, both stop at 12 from 1000, and a fuel item on the feet changes nothing.
        Object[][] cases = {{ModItems.ENGINE_BOOT_DD.get(), 100F, 4F}, {ModItems.ENGINE_BOOT_DD.get(), 1000F, 12F},
                {ModItems.STRIKER_UNIT.get(), 100F, 10F}, {ModItems.STRIKER_UNIT.get(), 1000F, 12F}, {ModItems.ICOFUEL.get(), 100F, 100F}};
        for (Object[] c : cases) {
            player.m_8061_(EquipmentSlot.FEET, new ItemStack((Item) c[0]));
            LivingDamageEvent event = new LivingDamageEvent(player, new DamageSource("generic", null, null), (float) c[1]);
            MinecraftForge.EVENT_BUS.post(event);
            assertEquals((float) c[2], event.getAmount(), 1e-4, c[0] + " " + c[1]);
        }
    }

    @Test
    void fuelFoodRefillsTheWornBootsOnTheServer() {
        ServerLevel level = new ServerLevel();
        assertEquals(UseAnim.DRINK, ModItems.ICOFUEL.get().m_6164_(new ItemStack(ModItems.ICOFUEL.get())));
        assertEquals(UseAnim.EAT, ModItems.ICOSOUBI.get().m_6164_(new ItemStack(ModItems.ICOSOUBI.get())));
        // Each pair is starting and expected fuel: 32768 + 16384 = 49152 for the drink, and 60000
        // is held at the 65536 limit after eating.
        int[][] fuels = {{32768, 49152}, {60000, 65536}};
        Item[] foods = {ModItems.ICOFUEL.get(), ModItems.ICOSOUBI.get()};
        for (int i = 0; i < 2; i++) {
            ServerPlayer player = wearing(new ServerPlayer(level), ModItems.STRIKER_UNIT.get(), fuels[i][0]);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(foods[i]));
            foods[i].m_7203_(level, player, InteractionHand.MAIN_HAND);
            // 32 ticks of held use finish the food, which empties the main hand.
            for (int t = 0; t < 32; t++) player.m_8119_();
            assertEquals(fuels[i][1], fuel(player), foods[i].toString());
            assertTrue(player.m_21205_().m_41619_());
        }

        // Without boots the food is still used up, and nothing is written onto the empty stack.
        ServerPlayer barefoot = new ServerPlayer(level);
        barefoot.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ICOSOUBI.get()));
        ModItems.ICOSOUBI.get().m_7203_(level, barefoot, InteractionHand.MAIN_HAND);
        for (int t = 0; t < 32; t++) barefoot.m_8119_();
        assertTrue(barefoot.m_21205_().m_41619_());
        assertNull(ItemStack.f_41583_.m_41783_());

        LocalPlayer client = wearing(new LocalPlayer(new Level(true)), ModItems.ENGINE_BOOT_CL.get(), 100);
        // Finishing the drink on the client leaves the worn boots at 100.
        ModItems.ICOFUEL.get().m_5922_(new ItemStack(ModItems.ICOFUEL.get()), client.m_9236_(), client);
        assertEquals(100, fuel(client));
    }

    @Test
    void fuelFoodTooltipHidesItsDetailsUntilShift() {
        ItemStack stack = new ItemStack(ModItems.ICOFUEL.get());
        List<Component> tooltip = new ArrayList<>();
        // A server level adds no lines; on a client level the description comes with a Shift hint,
        // and with Screen.shiftDown the details replace the hint.
        ModItems.ICOFUEL.get().m_7373_(stack, new ServerLevel(), tooltip, null);
        assertTrue(tooltip.isEmpty());
        ModItems.ICOFUEL.get().m_7373_(stack, new Level(true), tooltip, null);
        Screen.shiftDown = true;
        ModItems.ICOFUEL.get().m_7373_(stack, new Level(true), tooltip, null);
        Screen.shiftDown = false;
        assertEquals(List.of("Drinkable fuel for engine boots.", "Hold [Shift] for details",
                "Drinkable fuel for engine boots.", "Adds 16384 fuel to the boots you wear, up to 65536."),
                tooltip.stream().map(Component::getString).toList());
    }

    /**
     * Posts the overlay's post-render event and returns the draw calls the handlers recorded.
     */
    private static List<String> hud(VanillaGuiOverlay overlay) {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
        return graphics.calls;
    }

    @Test
    void hudShowsFuelAfterTheHotbarRedWhenLow() {
        Minecraft mc = Minecraft.m_91087_();
        // No player, nothing drawn; with a player, the readout follows the hotbar overlay and not
        // the experience bar.
        mc.f_91074_ = null;
        assertEquals(List.of(), hud(VanillaGuiOverlay.HOTBAR));
        mc.f_91074_ = overWater(new LocalPlayer(new Level(true)), ModItems.STRIKER_UNIT.get(), 6553);
        // 6553 fuel draws red and 6554 white, so the low mark lies between them.
        assertEquals(List.of("fill 265 211 309 227 99000000", "drawString 269 215 ff5555 F 6553"), hud(VanillaGuiOverlay.HOTBAR));
        assertEquals(List.of(), hud(VanillaGuiOverlay.EXPERIENCE_BAR));
        mc.f_91074_.m_8061_(EquipmentSlot.FEET, ModItems.ENGINE_BOOT_BB.get().m_7968_());
        mc.f_91074_.m_6844_(EquipmentSlot.FEET).m_41784_().m_128405_("Fuel", 6554);
        assertEquals("drawString 269 215 ffffff F 6554", hud(VanillaGuiOverlay.HOTBAR).get(1));
        // Spectators and feet without boots get no readout.
        mc.f_91074_.spectator = true;
        assertEquals(List.of(), hud(VanillaGuiOverlay.HOTBAR));
        mc.f_91074_.spectator = false;
        mc.f_91074_.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.ICOSOUBI.get()));
        assertEquals(List.of(), hud(VanillaGuiOverlay.HOTBAR));
    }
}

/*
 * Client-side tests. The V key toggles shooting for the player: the toggle is stored by UUID in
 * SHOOTING_ENABLED and shown as an overlay message. While a bow is drawn with an off-hand item, a
 * charge HUD is drawn. JUnit makes a new instance for each test, so every test gets a fresh Scene
 * holding a stick. The tests move time forward by ticking the client and rendering frames.
 */
package mitarel.shootanything.client;

import static com.mojang.blaze3d.platform.InputConstants.Type.KEYSYM;
import static mitarel.shootanything.ShootAnything.SHOOTING_ENABLED;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import mitarel.shootanything.Scene;
import mitarel.shootanything.entity.ModEntities;
import mitarel.shootanything.entity.ThrownItemProjectile;

class ClientTest {
    final Scene s = new Scene(Items.STICK);

    /**
     * Clicks V once, ticks so the key is handled, and returns the overlay text.
     */
    String press() {
        KeyMapping.click(KEYSYM.getOrCreate(GLFW.GLFW_KEY_V));
        s.mc.tick();
        return s.mc.gui.getOverlayMessage().getString();
    }

    @Test
    void toggleKey() {
        // Pressing V mid-draw turns shooting off, so the release fires nothing. While it is off a
        // new draw won't start; pressing V again turns both back on.
        s.player.getMainHandItem().use(s.level, s.player, MAIN_HAND);
        assertEquals("Shoot Anything: §cDisabled", press());
        for (int i = 0; i < 20; i++) s.mc.tick();
        s.player.releaseUsingItem();
        assertTrue(s.all(ThrownItemProjectile.class).isEmpty());
        assertFalse(SHOOTING_ENABLED.get(s.player.getUUID()));
        assertFalse(s.shoot(1));
        assertEquals("Shoot Anything: §aEnabled", press());
        assertTrue(SHOOTING_ENABLED.get(s.player.getUUID()));
        assertTrue(s.shoot(1));
    }

    /**
     * Renders a frame and checks that the bow_charge_hud texture is drawn exactly when a HUD state
     * is present. Returns those states.
     */
    List<?> frame() {
        GuiRenderState f = s.mc.renderFrame(1f);
        assertEquals(f.picturesInPicture.isEmpty() ? List.of() : List.of("bow_charge_hud"), f.blitTextures);
        return f.picturesInPicture;
    }

    @Test
    void chargeHud() {
        LocalPlayer p = s.mc.player;
        p.setItemInHand(MAIN_HAND, new ItemStack(Items.BOW));
        p.setItemInHand(OFF_HAND, new ItemStack(Items.STICK));
        p.getMainHandItem().use(s.mc.level, p, MAIN_HAND);
        s.mc.tick();
        List<?> first = frame();
        assertEquals(1, first.size());
        BowChargeHudRenderer.State a = (BowChargeHudRenderer.State) first.get(0);
        // On a 427x240 scaled screen the HUD sits 8 left of and 8 below centre: x0 = 213 - 8 =
        // 205, y0 = 120 + 8 = 128.
        assertEquals(427 / 2 - 8, a.x0());
        assertEquals(240 / 2 + 8, a.y0());
        assertTrue(a.offhandItem().is(Items.STICK));
        for (int i = 0; i < 5; i++) s.mc.tick();
        GuiRenderState f = s.mc.renderFrame(1f); // item and bar are drawn into the frame, at the state's place
        float pull = ((BowChargeHudRenderer.State) f.picturesInPicture.get(0)).pull();
        assertTrue(0 < a.pull() && a.pull() < pull && pull < 1);
        assertTrue(f.items.get(0).is(Items.STICK));
        // The first fill, the bar, starts at x0 and 17 pixels below y0; its colour is 0xFFFF55
        // partway through the draw.
        assertArrayEquals(new int[] {a.x0(), a.y0() + 17}, Arrays.copyOf(f.fills.get(0), 2));
        assertEquals(0xFFFF55, f.fills.get(1)[4] & 0xFFFFFF);
        for (int i = 0; i < 20; i++) s.mc.tick();
        assertEquals(0x55FF55, s.mc.renderFrame(1f).fills.get(1)[4] & 0xFFFFFF); // green when full
        s.mc.options.hideGui = true;
        assertTrue(frame().isEmpty());
        s.mc.options.hideGui = false;
        // After the draw stops, nine frames are rendered, and the tenth has no HUD.
        p.stopUsingItem();
        for (int i = 0; i < 9; i++) frame();
        assertTrue(frame().isEmpty());
    }

    @Test
    void thrownItemRenderer() {
        // The mod registers a renderer for its thrown-item entity type.
        assertNotNull(EntityRendererRegistry.get(ModEntities.THROWN_ITEM));
    }
}

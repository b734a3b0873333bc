// Stand-in for Fabric Loader, written from the mod's needs.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.MixinServiceImpl;
import net.minecraft.server.Bootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

// The java agent applies the mixins named in every fabric.mod.json; launch() starts the game and the mods.
public final class FabricLoaderImpl {
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/asm/", "com/google/", "net/fabricmc/loader/"};
    private static boolean agent, launched;

    /**
     * Mixins are applied by this java agent, where Fabric Loader applies them in its own class
     * loader.
     */
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT); // single-player: the client
        for (JsonObject mod : mods()) for (String config : list(mod, "mixins")) Mixins.addConfiguration(config);
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, Phase.INIT);
        phase.invoke(null, Phase.DEFAULT);
        IMixinTransformer mixin = MixinServiceImpl.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String s : SKIP) if (name.startsWith(s)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return mixin.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
        agent = true;
    }

    // As the game starts: Minecraft's bootstrap, then the mods' main entrypoints, then their client ones.
    public static synchronized void launch() {
        if (launched) return;
        if (!agent) throw new IllegalStateException("run with -javaagent: the stubs jar, or no mixin applies");
        launched = true;
        Bootstrap.bootStrap();
        try {
            List<JsonObject> mods = mods();
            for (JsonObject mod : mods)
                for (String c : list(mod.getAsJsonObject("entrypoints"), "main")) ((ModInitializer) create(c)).onInitialize();
            for (JsonObject mod : mods)
                for (String c : list(mod.getAsJsonObject("entrypoints"), "client")) ((ClientModInitializer) create(c)).onInitializeClient();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private static List<JsonObject> mods() throws java.io.IOException {
        List<JsonObject> mods = new ArrayList<>();
        // Only fabric.mod.json files on the system class path count as mods, unlike Fabric Loader,
        // which also reads the mods folder.
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new Gson().fromJson(r, JsonObject.class));
            }
        return mods;
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.get(key) instanceof JsonArray a) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }
}

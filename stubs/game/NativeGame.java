/*
 * Stand-in for the game's native (C++) side, which is not part of this project. As a Robolectric
 * shadow of MyQKManager it implements the two native callbacks by printing each as one line.
 * play() makes the native game's calls from a script file: one call a line, a public MyQKManager
 * method's name and its arguments separated by spaces (the last argument takes the rest of the
 * line; lines starting with # are skipped). Each call and its return are printed, then the main
 * looper runs what the call posted.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldanex.platform.MyQKManager;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MyQKManager.class)
public class NativeGame {
	@Implementation
	protected static void onEventCallback(String eventName, String params) {
		System.out.println("onEventCallback " + eventName + " " + params);
	}

	@Implementation
	protected static void onQuickSDKPayCallback(String eventName, String params) {
		System.out.println("onQuickSDKPayCallback " + eventName + " " + params);
	}

	public static void play(String script) throws Exception {
		for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\s+", 2);
			Method method = find(parts[0]);
			Class<?>[] types = method.getParameterTypes();
			String[] words = parts.length < 2 ? new String[0] : parts[1].split("\\s+", types.length);
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length && i < words.length; i++) {
				args[i] = types[i] == int.class ? (Object) Integer.valueOf(words[i])
						: types[i] == boolean.class ? (Object) Boolean.valueOf(words[i]) : words[i];
			}
			System.out.println("> " + line);
			Object ret = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : MyQKManager.getInstance(), args);
			if (method.getReturnType() != void.class) {
				System.out.println("= " + ret);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Method find(String name) {
		for (Method method : MyQKManager.class.getMethods()) {
			if (method.getName().equals(name) && method.getDeclaringClass() == MyQKManager.class) {
				return method;
			}
		}
		throw new IllegalArgumentException("MyQKManager has no public method " + name);
	}
}

/*
 * Stand-in for the native game engine's receiving side: the engine stand-in library
 * (stubs/native/game.c) forwards every call of a `native` method here. Each call is logged and
 * kept, with its arguments (primitives boxed), for reading by the start command and the tests.
 */
package standin;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EngineRecorder {
    private static final List<String> names = new ArrayList<String>();
    private static final List<Object[]> args = new ArrayList<Object[]>();
    private static final List<String> threads = new ArrayList<String>();

    private EngineRecorder() {
    }

    /** Called by the native library for each call of a native method; byte[] are copied. */
    public static synchronized void record(String name, Object[] arguments) {
        Log.i("Engine", name + Arrays.deepToString(arguments));
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] instanceof byte[]) {
                arguments[i] = ((byte[]) arguments[i]).clone();
            }
        }
        names.add(name);
        args.add(arguments);
        threads.add(Thread.currentThread().getName());
    }

    /** The arguments of each recorded call to the native method name, in call order. */
    public static synchronized List<Object[]> calls(String name) {
        return select(name, args);
    }

    /** The name of the thread each recorded call to name was made on, in call order. */
    public static synchronized List<String> threads(String name) {
        return select(name, threads);
    }

    private static <T> List<T> select(String name, List<T> from) {
        List<T> found = new ArrayList<T>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                found.add(from.get(i));
            }
        }
        return found;
    }

    /** Every recorded call's name, in order. */
    public static synchronized List<String> names() {
        return new ArrayList<String>(names);
    }

    public static synchronized void clear() {
        names.clear();
        args.clear();
        threads.clear();
    }
}

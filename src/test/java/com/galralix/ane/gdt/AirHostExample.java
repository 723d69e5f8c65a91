/*
 * Runs the extension under Robolectric in place of the AIR runtime, and lends start and call to
 * GDTExtensionTest. Each call invokes one function and reports the events it caused, drained from
 * the stub FREContext, so every line shows only that call's events.
 */
package com.galralix.ane.gdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Plays the AIR runtime's part, and no more: it loads the extension, hands the context an activity
 * and calls each function in the system property "calls" ("name arg arg;name ..."), printing the
 * status events that each call brought.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    @Test
    public void run() {
        GDTExtension extension = new GDTExtension();
        extension.initialize();
        FREContext context = start(extension);
        Map<String, FREFunction> functions = context.getFunctions();
        // The empty default splits to one empty entry, which the isEmpty check skips, as it does
        // the empty entry a doubled ';' leaves.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (!call.isEmpty()) {
                System.out.println(call(context, functions, call));
            }
        }
        context.dispose();
        extension.dispose();
    }

    /** Creates the context and hands it an activity, as the runtime does. */
    static FREContext start(GDTExtension extension) {
        FREContext context = extension.createContext("");
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        return context;
    }

    /**
     * Calls a function by name with its arguments split by single spaces, lets the main looper run,
     * and returns the call, "->" and each event it brought as "code(level)".
     */
    static String call(FREContext context, Map<String, FREFunction> functions, String call) {
        // Limit -1 keeps empty words: "init  b1" with two spaces gives the arguments "" and "b1",
        // so an empty app id can be passed.
        String[] words = call.split(" ", -1);
        FREObject[] args = new FREObject[words.length - 1];
        for (int i = 1; i < words.length; i++) {
            args[i - 1] = FREObject.newObject(words[i]);
        }
        // A name missing from the map throws NullPointerException.
        functions.get(words[0]).call(context, args);
        // Without this the line would show no events, since the stubs never answer inside the load
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder line = new StringBuilder(call).append(" ->");
        for (String[] event : context.takeEvents()) {
            line.append(' ').append(event[0]).append('(').append(event[1]).append(')');
        }
        return line.toString();
    }
}

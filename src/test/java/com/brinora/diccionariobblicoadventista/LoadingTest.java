/*
 * Robolectric tests that drive Loading with a real launcher intent and press MainActivity's three
 * buttons, reading each started intent from the activity shadow.
 */
package com.brinora.diccionariobblicoadventista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1 (start) and job 2 (home): the launcher leads to MainActivity, whose buttons open the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    @Test
    public void launcherLeadsToMainActivity() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.brinora.diccionariobblicoadventista");
        Loading loading = Robolectric.buildActivity(Loading.class, launcher).setup().get();
        // Runs work posted to the main looper, so a hand-off that Loading schedules there, rather
        // than doing it in onCreate, has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Buttons and expected screens are parallel arrays. getNextStartedActivity consumes each
        // click's intent, so every iteration sees only the intent its own click started.
        int[] botones = {R.id.boton_buscar, R.id.boton_opciones, R.id.boton_moreapps};
        Class<?>[] pantallas = {buscar.class, opciones.class, moreapps.class};
        for (int i = 0; i < botones.length; i++) {
            main.findViewById(botones[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(pantallas[i].getName(), started.getComponent().getClassName());
        }
    }
}

/*
 * Robolectric test that opens NUFootballPlayerActivity for person 10104 in match 5018 against a
 * StandInServer on the default port. It waits until NUFootballPlayerFragment has items, then
 * checks the name in the fragment's header and the first three list rows by view id. Each test
 * starts its own server; tearDown destroys the activity, if built, before stopping it.
 */
package nl.bririlio.android.old.scoreboard.football.activities;

import static nl.bririlio.android.nusport.Screens.items;
import static nl.bririlio.android.nusport.Screens.rows;
import static nl.bririlio.android.nusport.Screens.text;
import static nl.bririlio.android.nusport.Screens.waitForFragment;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import hu.fenravo.nusport.R;

import java.util.List;

import nl.bririlio.android.old.scoreboard.football.fragments.NUFootballPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * A player of a match: name and the data rows.
 */
@RunWith(RobolectricTestRunner.class)
public class NUFootballPlayerActivityTest {

    private StandInServer server;
    private ActivityController<NUFootballPlayerActivity> controller;

    @Before
    public void setUp() {
        // A fresh server for every test, on the port the app's requests use.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        // The finally block stops the server even if destroying the activity throws, so the port
        // is free again.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void showsThePlayer() throws Exception {
        Intent intent = new Intent().setClassName("hu.fenravo.nusport", NUFootballPlayerActivity.class.getName());
        // person_id and match_id choose the data; team and person_name are passed alongside them
        // in the same intent.
        intent.putExtra("person_id", 10104);
        intent.putExtra("match_id", 5018);
        intent.putExtra("team", "FC Noordhaven");
        intent.putExtra("person_name", "Ruben Brouwer");
        controller = Robolectric.buildActivity(NUFootballPlayerActivity.class, intent).setup();

        // Until the fragment has items its list is empty, so the rows are read only after the
        // wait.
        NUFootballPlayerFragment player = waitForFragment("player", controller.get().getSupportFragmentManager(),
                NUFootballPlayerFragment.class, f -> !items(f).isEmpty());

        // The name is read from the fragment's own view, apart from the list rows.
        assertEquals("Ruben Brouwer", text(player.getView(), R.id.name));
        List<View> rows = rows(player);
        // Row 0 is the section title; rows 1 and 2 are label and value pairs, in that order.
        assertEquals("SPELERSINFO", text(rows.get(0), R.id.title));
        assertEquals("Positie", text(rows.get(1), R.id.label));
        assertEquals("Verdediger", text(rows.get(1), R.id.value));
        assertEquals("Rugnummer", text(rows.get(2), R.id.label));
        assertEquals("4", text(rows.get(2), R.id.value));
    }
}

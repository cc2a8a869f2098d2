package app.startup;

import d.p.b.p;

/**
 * Calls n() on the owner while constructing, so a null owner throws NullPointerException here.
 */
public class AppInitializer {

    public AppInitializer(p owner) {
        owner.n();
    }
}

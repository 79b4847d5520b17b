/*
 * Contract for a home-screen card: load gathers its data, render displays it.
 */
package unnamed;

public interface HomeCard {

    boolean load(HomeFragment fragment);

    void render(HomeFragment fragment);
}

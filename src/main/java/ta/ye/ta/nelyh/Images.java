/*
 * Groups image strings; Ciojet gives getBonus to Picasso as the bonus image to load.
 */
package ta.ye.ta.nelyh;

class Images {
    private String Bonus, Main;
    private String[] Screens;

    public String getMain() {
        return Main;
    }

    public String getBonus() {
        return Bonus;
    }

    public String[] getScreens() {
        return Screens;
    }
}

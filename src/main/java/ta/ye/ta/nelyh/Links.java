/*
 * Groups link strings; Ciojet passes getBonus and getUnzip to downloadAndUnpack after a reward, or
 * after an awaited video fails to load.
 */
package ta.ye.ta.nelyh;

class Links {
    private String Map, Bonus, Policy, Unzip;

    public String getMap() {
        return Map;
    }

    public String getBonus() {
        return Bonus;
    }

    public String getPolicy() {
        return Policy;
    }

    public String getUnzip() {
        return Unzip;
    }

}

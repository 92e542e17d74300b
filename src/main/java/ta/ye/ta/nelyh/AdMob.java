/*
 * Holds ad identifier strings behind getters; Ciojet passes getReward as the unit id in every
 * rewarded video reload.
 */
package ta.ye.ta.nelyh;

class AdMob {
    private String Id, Banner, Interstetial, Reward;

    public String getId() {
        return Id;
    }

    public String getBanner() {
        return Banner;
    }

    public String getInterstetial() {
        return Interstetial;
    }

    public String getReward() {
        return Reward;
    }
}

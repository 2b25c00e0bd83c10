/*
 * A coach offer built from plain values and read through getters: name, favourite strategy,
 * points, the division it is offered from, and its gem and coin price.
 */
package ir.obrorio.cluby.models;

public class CoachModel {
    private int Points, ID, fromDV;
    private String CoachName;
    private int[] Price;
    private int favStrategy;

    public CoachModel(int coachID, String coachName, int favStrategy, int coachPoints, int fromDivision, int gemPrice, int coinPrice) {
        ID = coachID;
        CoachName = coachName;
        this.favStrategy = favStrategy;
        Points = coachPoints;
        fromDV = fromDivision;
        // The price is stored as a pair, with index 0 the gem price and index 1 the coin price.
        // getPrice returns this same array.
        Price = new int[]{gemPrice, coinPrice};
    }

    public String getCoachName() {
        return CoachName;
    }

    public int getFavStrategy() {
        return favStrategy;
    }

    public int getFromDV() {
        return fromDV;
    }

    public int getID() {
        return ID;
    }

    public int getPoints() {
        return Points;
    }

    public int[] getPrice() {
        return Price;
    }
}

/*
 * A match event for one club at a given minute. Instances come only through the Goal and Injury
 * subclasses because the base constructor is private, and each subclass fixes its EventType.
 */
package ir.obrorio.cluby.models;

public class MatchEvent {
    public EventType type;
    public int club;
    public int playerId;
    public int minute;
    public int injury;

    private MatchEvent(int club, int minute, int playerId, MatchEvent.EventType type) {
        this.club=club;
        this.playerId=playerId;
        this.minute=minute;
        this.type=type;
    }
    public static class Goal extends MatchEvent  {
        public Goal(int club, int minute, int playerId) {
            super(club, minute, playerId, EventType.GOAL);
        }
    }
    public static class Injury extends MatchEvent {
        public Injury(int club, int minute, int playerId, int injury) {
            super(club, minute, playerId, EventType.Injury);
            // injury is set only for Injury events and stays 0 for goals.
            this.injury = injury;
        }
    }
    public enum EventType {
        GOAL, Injury
    }
}

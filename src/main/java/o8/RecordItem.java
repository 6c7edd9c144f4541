package o8;

/**
 * A saved match: both teams with their scores, the day it was saved and the match time shown then.
 */
public class RecordItem {
    public String teamOneName;
    public String teamOneScore;
    public String teamTwoName;
    public String teamTwoScore;
    public String date;
    public String time;
    public boolean selected;

    public RecordItem(String teamOneName, String teamOneScore, String teamTwoName, String teamTwoScore,
                      String date, String time, boolean selected) {
        this.teamOneName = teamOneName;
        this.teamOneScore = teamOneScore;
        this.teamTwoName = teamTwoName;
        this.teamTwoScore = teamTwoScore;
        this.date = date;
        this.time = time;
        this.selected = selected;
    }
}

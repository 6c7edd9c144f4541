package bean;

/**
 * One option row of a FormatDialog: its label, and whether it is the picked one.
 */
public class FormatBean {

    public String format;
    public boolean selected;

    public FormatBean(String format) {
        this.format = format;
    }
}

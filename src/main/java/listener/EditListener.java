package listener;

/**
 * The four options of EditDialog's sheet on a record row: A delete, B rename, C details, D cancel.
 */
public interface EditListener {
    void onOptionA();

    void onOptionB();

    void onOptionC();

    void onOptionD();
}

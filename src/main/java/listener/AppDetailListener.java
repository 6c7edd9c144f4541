package listener;

/**
 * The app detail sheet's callbacks: the collection toggle removed the package, or one of the four
 * action rows was tapped (export, uninstall, open, share; see AppDetailDialog). The sheet is
 * already closed when they run.
 */
public interface AppDetailListener {
    void onCollectionRemoved();

    void onPrimaryAction();

    void onSecondaryAction();

    void onTertiaryAction();

    void onQuaternaryAction();
}

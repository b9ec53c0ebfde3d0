package app.model;

/**
 * The package whose install is awaited (null: any package).
 */
public class PlaceholderModel {
    public String packageName;
}

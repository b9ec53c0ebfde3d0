package app.model;

/**
 * Has no fields or methods.
 */
public class PlaceholderModel {
}

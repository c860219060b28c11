package Drarerex.barcode;

/** Named by the other modules as a field type only. */
public class edit {
}

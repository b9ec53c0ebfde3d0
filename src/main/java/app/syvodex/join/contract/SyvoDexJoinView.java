/*
 * Marker interface for the join screen's view; it declares no methods.
 */
package app.syvodex.join.contract;

public interface SyvoDexJoinView {
}

/*
 * An empty class with no members; nothing is registered through it.
 */
package cc.zenbevia.iwshipg.init;

public class ModBlockEntity {
}

package app.blocker;

/**
 * Declares no members of its own beyond those inherited from ja.a_2.
 */
public interface BlockWebsiteComponent extends ja.a_2 {
}

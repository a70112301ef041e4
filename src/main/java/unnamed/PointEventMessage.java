package unnamed;

/** Bus event posted after an action that earns points (post, share, forum post, push sign-up). */
public class PointEventMessage {
}

package contracts;

import kotlin.reflect.KCallable;

/**
 * Joins KCallable with kotlin.Function without adding members.
 */
public interface ExtendedSource extends KCallable, kotlin.Function {
}

package androidx.appcompat.widget;

/**
 * The type of the always-null marker parameter of Kotlin's synthetic default-argument constructors
 * (kotlin.jvm.internal.DefaultConstructorMarker) under the name the compiled code declares.
 */
public final class o_2 {
    private o_2() {
    }
}

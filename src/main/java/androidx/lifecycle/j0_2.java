package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** {@link ViewModelLazy} (a final class, so wrapped) under the name the compiled code uses; {@code a()} is its value. */
public final class j0_2<VM extends ViewModel> implements Lazy<VM> {
    private final ViewModelLazy<VM> lazy;

    public j0_2(KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer,
                Function0<? extends ViewModelProvider.Factory> factoryProducer,
                Function0<? extends CreationExtras> extrasProducer) {
        lazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public VM a() {
        return lazy.getValue();
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}

/*
 * Provides the ZJConstructionDetail2 View stored at construction and binds
 * ZJConstructionDetail2Model to the Model contract, apart from the ZJConstructionDetail module's
 * bindings.
 */
package com.welnonia.di.module;

import com.welnonia.mvp.contract.ZJConstructionDetail2Contract;
import com.welnonia.mvp.model.ZJConstructionDetail2Model;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ZJConstructionDetail2Module {
    private ZJConstructionDetail2Contract.View view;

    public ZJConstructionDetail2Module(ZJConstructionDetail2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZJConstructionDetail2Contract.View provideZJConstructionDetail2View() {
        return this.view;
    }

    /**
     * Dagger supplies the model it passes in; returning it lets consumers depend on the interface
     * only.
     */
    @ActivityScope
    @Provides
    ZJConstructionDetail2Contract.Model provideZJConstructionDetail2Model(ZJConstructionDetail2Model model) {
        return model;
    }
}

/*
 * Turns imperative calls into an RxJava Observable: subscribe stores the emitter, after which
 * setInfo pushes items and setOnComplete ends the stream; calls made before subscription are
 * dropped.
 */
package com.zaltetix.jointCloud.utlis;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CommonObserva<T> implements ObservableOnSubscribe<T> {
  private ObservableEmitter<T> mEmitter;

  @Override
    public void subscribe(ObservableEmitter<T> emitter) throws Exception {
      mEmitter = emitter;

     }

     public void setInfo(T t){
        if (mEmitter != null){
          mEmitter.onNext(t);
              }
           }

      public void setOnComplete(){
         if (mEmitter != null){
            mEmitter.onComplete();
         }
      }
}

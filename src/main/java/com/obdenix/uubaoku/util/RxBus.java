/*
 * Process-wide event bus: one lazily created instance wraps a thread-serialized PublishSubject,
 * post pushes an object to every current subscriber, and toObservable hands out a stream filtered
 * to one type. Callers file the Subscriptions they make under a tag object with addSubscription
 * and cancel them all together with removeSubscription for that same tag.
 */
package com.obdenix.uubaoku.util;

import java.util.HashMap;

public class RxBus
    {

        private  rx.subjects.SerializedSubject<Object,Object> bus;

        /**
         * volatile makes the double-checked locking in getInstance publish a fully built instance.
         */
        private static volatile RxBus instance;

        private RxBus()
        {
            bus=new rx.subjects.SerializedSubject<Object, Object>(rx.subjects.PublishSubject.create());
        }


        private HashMap<String,rx.subscriptions.CompositeSubscription> subscriptions;//订阅者容器



        public static RxBus getInstance()
        {
            if(null==instance)
            {
                synchronized (RxBus.class)
                {
                    if (null==instance)
                    {
                        instance=new RxBus();
                    }
                }

            }

            return instance;
        }

        public void post(Object o)
        {
            bus.onNext(o);
        }


        /**
         * A PublishSubject replays nothing, so subscribers see only objects posted after they
         * subscribe.
         */
        public <T> rx.Observable<T> toObservable(Class<T> tClass)
        {
            return bus.ofType(tClass);
        }

        public void addSubscription(Object tag, rx.Subscription subscription)
        {
            if (subscriptions==null)
            {
                // Created on the first add; removeSubscription returns early while it is still
                // null.
                subscriptions=new HashMap<>();
            }

            // Keyed by instance, so each instance of one class has its own entry. Removing with one
            // of them leaves the others subscribed.
            String key=tag.getClass().getName()+"@"+System.identityHashCode(tag);
            if(subscriptions.get(key)!=null)
            {
                subscriptions.get(key).add(subscription);
            }else
            {
                rx.subscriptions.CompositeSubscription subs=new rx.subscriptions.CompositeSubscription();
                subs.add(subscription);
                subscriptions.put(key,subs);
            }

        }

        public void removeSubscription(Object tag)
        {

            if(subscriptions==null)
            {
                return ;
            }

            String key=tag.getClass().getName()+"@"+System.identityHashCode(tag);

            if(!subscriptions.containsKey(key))
            {
                return ;
            }

            if(subscriptions.get(key)!=null)
            {
                // Unsubscribing the composite cancels every subscription added under this tag.
                subscriptions.get(key).unsubscribe();
            }

            subscriptions.remove(key);

        }

    }

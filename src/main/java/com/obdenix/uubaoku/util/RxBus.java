package com.obdenix.uubaoku.util;

import java.util.HashMap;

public class RxBus
    {

        private  rx.g.b_2<Object,Object> bus;

        /**
         * volatile plus the second null check inside the lock keeps other threads from seeing a
         * half-built instance.
         */
        private static volatile RxBus instance;

        private RxBus()
        {
            bus=new rx.g.b_2<Object, Object>(rx.g.a_2.c());
        }


        /**
         * Created lazily on the first add.
         */
        private HashMap<String,rx.h.b_2> subscriptions;//订阅者容器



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


        public <T> rx.c_2<T> toObservable(Class<T> tClass)
        {
            return bus.b(tClass);
        }

        public void addSubscription(Object tag, rx.j subscription)
        {
            if (subscriptions==null)
            {
                subscriptions=new HashMap<>();
            }

            // Keyed by class, so every instance of one class shares an entry. Removing with any of
            // them unsubscribes them all.
            String key=tag.getClass().getName();
            if(subscriptions.get(key)!=null)
            {
                subscriptions.get(key).a(subscription);
            }else
            {
                rx.h.b_2 subs=new rx.h.b_2();
                subs.a(subscription);
                subscriptions.put(key,subs);
            }

        }

        public void removeSubscription(Object tag)
        {

            if(subscriptions==null)
            {
                return ;
            }

            String key=tag.getClass().getName();

            // Unknown tags, or a map never created, make this a no-op.
            if(!subscriptions.containsKey(key))
            {
                return ;
            }

            if(subscriptions.get(key)!=null)
            {
                subscriptions.get(key).unsubscribe();
            }

            subscriptions.remove(key);

        }

    }
